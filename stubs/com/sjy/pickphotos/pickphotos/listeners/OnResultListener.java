// Stand-in for the PhotoPicker library's OnResultListener.
package com.sjy.pickphotos.pickphotos.listeners;

import java.util.ArrayList;

public interface OnResultListener {
    void onSucess(ArrayList<String> imagePathList);

    void onCancel();
}
