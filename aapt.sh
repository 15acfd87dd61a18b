#!/usr/bin/env bash
# Usage: aapt.sh TARGET_DIR APP_PACKAGE [PINNED_PKGS,comma,separated]
# Needs Debian packages aapt (ships aapt2), android-framework-res, unzip. Run by the pom (generate-sources).
# PINNED_PKGS: packages whose R.java is hand-written in src/main/java: no R is generated for them and
# their numeric ids are forced onto the resource table (aapt2 --stable-ids).
set -euo pipefail
T=$1; APP=$2; PINNED=${3:-}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt; FLAT=$T/aapt-flat; IDS=$T/stable-ids.txt
rm -rf "$T/aar" "$GEN" "$FLAT"; mkdir -p "$T/aar" "$GEN" "$FLAT" "$T/classes"
overlays=(); pkgs=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
    overlays+=(-R "$FLAT/$n.zip")
  fi
  [ -s "$d/R.txt" ] || continue   # library code uses its own R only if it has symbols
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ ",$PINNED,$APP," == *",$p,"* ]] || pkgs+=("$p")
done
# stable ids from the hand-written R classes (all nested classes but styleable)
: > "$IDS"
for p in ${PINNED//,/ }; do
  awk -v pkg="$APP" '
    /static final class [a-z]+/ { match($0, /class [a-z]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
    t != "styleable" && /static final int [A-Za-z0-9_]+ *= *[0-9]+;/ {
      match($0, /int [A-Za-z0-9_]+/); n = substr($0, RSTART + 4, RLENGTH - 4)
      match($0, /= *[0-9]+/); v = substr($0, RSTART, RLENGTH); gsub(/[= ]/, "", v)
      if (t == "style") gsub(/_/, ".", n)
      printf "%s:%s/%s = 0x%08x\n", pkg, t, n, v }' "src/main/java/${p//.//}/R.java" >> "$IDS"
done
aapt2 compile --dir src/main/res -o "$FLAT/app.zip"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --java "$GEN" ${extra:+--extra-packages "$extra"} --auto-add-overlay -A src/main/assets \
  --stable-ids "$IDS" --emit-ids "$T/emitted-ids.txt" \
  "$FLAT/app.zip" "${overlays[@]}" -R "$FLAT/app.zip"
# every pinned id must have landed
if missing=$(grep -Fxv -f "$T/emitted-ids.txt" "$IDS"); then echo "pinned ids not applied:"; echo "$missing"; exit 1; fi
