// Stand-in for the picture-preview library's drag callback (com.batchat.preview.AlphaCallback), not
// served: told the backdrop alpha while the picture is dragged down, and when the drag closes it.
package com.batchat.preview;

public interface AlphaCallback {

    void onChangeAlphaCallback(float alpha);

    void onChangeClose();
}
