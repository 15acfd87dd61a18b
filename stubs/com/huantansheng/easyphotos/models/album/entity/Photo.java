// Stand-in for the EasyPhotos album library's picked-photo entity
// (com.huantansheng.easyphotos.models.album.entity.Photo); the library is not served.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public String name;
    public Uri uri;
    /** A readable file holding the picture. */
    public String path;
    public String type;

    public Photo(String name, Uri uri, String path, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
}
