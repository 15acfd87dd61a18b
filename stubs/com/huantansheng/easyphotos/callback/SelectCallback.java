// Stand-in for the EasyPhotos album library's result callback
// (com.huantansheng.easyphotos.callback.SelectCallback); the library is not served.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
