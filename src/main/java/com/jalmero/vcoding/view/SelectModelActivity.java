/*
 * First screen after the splash. It binds activity_model to a ModeSelectViewModel, makes sure the
 * speed, distance and group preferences hold values (3, 5 and "00" when they are unset), and asks
 * for any missing permissions. The permission answer is logged through the shared AppLogger hub.
 * For PermissionCodes.REQUEST_CODE, any denial opens a dialog whose positive button goes to an
 * ActionClickListener with code 0. MainApplication uses these same defaults when it reads the
 * keys.
 */
package com.jalmero.vcoding.view;

import app.voice.control.ModeSelectViewModel;

import prefs.PreferenceHelper;

import tracker.RequestTracker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import callbacks.ActionClickListener;
import callbacks.DismissClickListener;

import com.jalmero.vcoding.R;

import logging.AppLogger;
import logging.LogHub;

import codes.PermissionCodes;

import helper.PermissionHelper;

import java.util.Arrays;

import base.BaseActivity;

import observer.ActivityObserver;

import app.crashlytics.TypedHolder;

import app.binding.ListItemBinding;
import app.binding.ListItemBindingBase;

public class SelectModelActivity extends BaseActivity {

    public ListItemBindingBase binding;

    public ModeSelectViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // DataBinderMapperImpl builds ListItemBinding for activity_model, which is what the cast
        // at bindingImpl relies on.
        binding = (ListItemBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_model, null);
        viewModel = new TypedHolder(this).getViewModel(ModeSelectViewModel.class);

		setContentView(binding.mRoot);
        ListItemBinding bindingImpl = (ListItemBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        viewModel.clickedId.observe(this, new ActivityObserver(this, this, 26));

        // preference
        this.preferenceHelper= new PreferenceHelper(this);

        // a stored value of another type is ignored and read as 0 / ""
        SharedPreferences speedPreferences = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE);
        int speed = 0;
        try {
            // If this throws, for example a ClassCastException because the key holds a non-int,
            // speed stays at 0, and the check below then writes 3.
            speed = speedPreferences.getInt("SPEED", 0);
        } catch (Exception e) {
        }
        SharedPreferences distancePreferences = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE);
        int distance = 0;
        try {
            distance = distancePreferences.getInt("DISTANCE", 0);
        } catch (Exception e) {
        }

        // A result of 0 means the key is absent or unreadable, and a stored 0 is replaced too. For
        // example, on first launch getInt returns 0 and SPEED becomes 3. commit writes
        // synchronously, on the main thread here.
        if(speed==0){
            SharedPreferences.Editor editor = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE).edit();
            editor.putInt("SPEED", 3);
            editor.commit();
        }
        if(distance==0){
            SharedPreferences.Editor editor = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE).edit();
            editor.putInt("DISTANCE", 5);
            editor.commit();
        }
        String groupCode = "";
        SharedPreferences groupPreferences = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE);
        try {
            groupCode = groupPreferences.getString("GROUP_NUM", "");
        } catch (Exception e) {
        }
        // A missing key, a value that is not a string, and a stored zero-length string all end up
        // as "00".
        if(groupCode.isEmpty()){
            SharedPreferences.Editor editor = PreferenceHelper.context.getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE).edit();
            editor.putString("GROUP_NUM", "00");
            editor.commit();
        }

        // The answer comes back to onRequestPermissionsResult below.
        new PermissionHelper().requestMissing(this);

	}

    public final RequestTracker requestTracker = new RequestTracker(5);

    // 설정 값 불러오기
    public PreferenceHelper preferenceHelper;

    /**
     * onRequestPermissionsResult : request permission 결과 확인 함수
     * */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 1 with one granted permission p, info becomes "test 1 | [p] | [0] | ",
        // since PERMISSION_GRANTED is 0.
        String info = "test " + requestCode;
        info += " | " + Arrays.toString(permissions);
        info += " | " + Arrays.toString(grantResults);
        info += " | ";

        LogHub hub = AppLogger.hub;
        // arrays are logged element by element
        Object value = info;
        String message;
        // info is a String, so value is never null or an array here. The first branch of the chain
        // always applies, and message equals info.
        if (value == null) {
            message = "null";
        } else {
            message = !value.getClass().isArray() ? value.toString()
                    : value instanceof boolean[] ? Arrays.toString((boolean[]) value)
                    : value instanceof byte[] ? Arrays.toString((byte[]) value)
                    : value instanceof char[] ? Arrays.toString((char[]) value)
                    : value instanceof short[] ? Arrays.toString((short[]) value)
                    : value instanceof int[] ? Arrays.toString((int[]) value)
                    : value instanceof long[] ? Arrays.toString((long[]) value)
                    : value instanceof float[] ? Arrays.toString((float[]) value)
                    : value instanceof double[] ? Arrays.toString((double[]) value)
                    : value instanceof Object[] ? Arrays.deepToString((Object[]) value)
                    : "Couldn't find a correct type for the object";
        }
        hub.log(3, message);

        // Results for other request codes are only logged.
        if (requestCode == PermissionCodes.REQUEST_CODE) {

            // The loop stops at the first denied result: it shows one dialog and checks no further
            // results. If every result is granted, nothing more happens. An empty grantResults, as
            // Android gives when a request is interrupted, shows no dialog.
            for (int result : grantResults) {

                if (result == PackageManager.PERMISSION_DENIED) {

                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle("알람")
                            .setMessage("권한이 필요합니다.\n권한을 허용해주세요")
                            .setPositiveButton("설정으로 이동", new ActionClickListener(0, this))
                            .setNegativeButton("취소", new DismissClickListener(0))
                            .create();
                    dialog.show();

                    return;
                }
            }
        }
    }
}
