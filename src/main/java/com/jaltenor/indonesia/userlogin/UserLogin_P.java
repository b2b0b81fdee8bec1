/*
 * Fragment that inflates the user_profile layout and sets up two underlined link buttons, terms of
 * use and privacy policy. It hands both to LinkClickListener with indexes 0 and 1 to tell them
 * apart. The remaining lifecycle overrides only call through to the superclass.
 */
package com.jaltenor.indonesia.userlogin;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.jaltenor.indonesia.R;

import listeners.LinkClickListener;

public class UserLogin_P extends Fragment {

    /**
     * A final constant assigned in the static initializer below, so its value is 0.
     */
    public static final int DEFAULT_VALUE;

    public View rootView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_profile, container, false);
        final Button termsButton = rootView.findViewById(R.id.tearmsofuse_button);
        final Button privacyButton = rootView.findViewById(R.id.privacypolicy_button);
        // The OR keeps the button's existing paint flags and adds underlining.
        termsButton.setPaintFlags(termsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyButton.setPaintFlags(privacyButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Index 0 marks the terms button and index 1 the privacy button for the shared listener
        // class.
        termsButton.setOnClickListener(new LinkClickListener(this, 0));
        privacyButton.setOnClickListener(new LinkClickListener(this, 1));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
