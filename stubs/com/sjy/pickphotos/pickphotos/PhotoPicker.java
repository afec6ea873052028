// Small working replacement for the PhotoPicker library: start() asks the system for one image
// (ACTION_GET_CONTENT, image/*) through a headless Fragment of the calling Activity and hands the chosen image's
// file path to the listener (a content:// image is copied into the cache dir); onCancel when none is chosen.
// Multi-choose, compress and crop are not offered.
package com.sjy.pickphotos.pickphotos;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.sjy.pickphotos.pickphotos.listeners.OnResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPicker {

    private final Activity activity;
    private OnResultListener listener;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPicker Album(Activity activity) {
        return new PhotoPicker(activity);
    }

    public PhotoPicker setMultiChooseSize(int size) {
        return this;
    }

    public PhotoPicker setIsCompress(boolean compress) {
        return this;
    }

    public PhotoPicker setIsCrop(boolean crop) {
        return this;
    }

    public PhotoPicker setOnResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "photo_picker").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }

    public static class PickFragment extends Fragment {

        OnResultListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            String path = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                path = toPath(data.getData());
            }
            if (listener != null) {
                if (path != null) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    listener.onSucess(paths);
                } else {
                    listener.onCancel();
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private String toPath(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                Log.e("devlog", "PhotoPicker: cannot read " + uri, e);
                return null;
            }
        }
    }
}
