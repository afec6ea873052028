package com.lorsalin.exercisecar;

import android.app.Application;
import android.content.Context;

import com.lorsalin.exercisecar.model.LoginVO;
import com.lorsalin.exercisecar.utils.ObjectSaveUtil;

import org.xutils.x;

/**
 * The app's Application: starts xUtils (used by every screen for its requests) and hands out the
 * logged-in user that LoginActivity saved.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static LoginVO getLoginVO(Context context) {
        Object object = ObjectSaveUtil.readObject(context);
        if (object instanceof LoginVO) {
            return (LoginVO) object;
        }
        return null;
    }
}
