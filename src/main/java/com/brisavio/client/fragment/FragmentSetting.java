/*
 * Builds the settings screen: each row opens an about, feature, rating, share, more, report or
 * logout action from Tools, or starts a purchase through IapManager. Whether the premium row or
 * the purchase row is visible depends on the premium flag and the stored buy-button switch in
 * SharedPref. The purchase row's label is stored encrypted and decrypted with
 * SharedPref.ENCRYPTION_KEY. The school logo and name come from SharedPrefsch, with the app icon
 * and app name as fallbacks. The IapManager created with the view is released in onDestroy.
 */
package com.brisavio.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.iap.IapManager;
import com.brisavio.client.utils.security.CryptoUtil;

public class FragmentSetting extends Fragment {

    public Activity activity;
    public View rootView;
    public SharedPref sharedPref;
    public IapManager iapManager;
    public SharedPrefsch sharedPrefsch;
    public Tools tools;

    public FragmentSetting() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        tools = new Tools(activity);
        sharedPref = new SharedPref(activity);
        sharedPrefsch = new SharedPrefsch(activity);
        // Created with each view and released in onDestroy; the purchase row uses it.
        iapManager = new IapManager(getActivity());
        MaterialRippleLayout cdpro = rootView.findViewById(R.id.cdpro);
        MaterialRippleLayout cdads = rootView.findViewById(R.id.cdads);
        MaterialRippleLayout cdabout = rootView.findViewById(R.id.cdabout);
        MaterialRippleLayout cdfeature = rootView.findViewById(R.id.cdfeature);
        MaterialRippleLayout cdrateus = rootView.findViewById(R.id.cdrateus);
        MaterialRippleLayout cdshare = rootView.findViewById(R.id.cdshare);
        MaterialRippleLayout cdmore = rootView.findViewById(R.id.cdmore);
        MaterialRippleLayout cdreport = rootView.findViewById(R.id.cdreport);
        MaterialRippleLayout cdlogout = rootView.findViewById(R.id.cdlogout);
        TextView txtnama = rootView.findViewById(R.id.txt_nama);
        TextView txtads = rootView.findViewById(R.id.txtads);

        // Premium users see only the premium row; for everyone else the premium row is hidden and
        // the purchase row depends on the buy-button switch.
        if (sharedPref.isPremiumUser()) {
            cdpro.setVisibility(View.VISIBLE);
            cdads.setVisibility(View.GONE);
        } else {
            cdpro.setVisibility(View.GONE);
            // "on" shows the purchase row with a label decrypted from the stored "btn_beli_txt"
            // value.
            if (sharedPref.getBtnbeli().equals("on")) {
                cdads.setVisibility(View.VISIBLE);
                txtads.setText(CryptoUtil.decryptBase64StringToString(
                        sharedPref.sharedPreferences.getString("btn_beli_txt", ""), SharedPref.ENCRYPTION_KEY));
            }
            // "off" hides the row; any other value leaves it as the layout declares it.
            if (sharedPref.getBtnbeli().equals("off"))
                cdads.setVisibility(View.GONE);
        }

        cdabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.dg_about();
            }
        });
        cdfeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.dg_feature();
            }
        });
        cdrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.rateApp();
            }
        });
        cdshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.share();
            }
        });
        cdmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.more();
            }
        });
        cdreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.dg_report();
            }
        });
        cdlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tools.dg_logout();
            }
        });
        cdads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the purchase flow with the host activity.
                iapManager.purchase(activity);
            }
        });
        cdpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "You are a premium user", Toast.LENGTH_SHORT).show();
            }
        });

        // The logo is loaded only when a URL is stored; otherwise the layout's own image stays.
        // Glide shows the app icon while loading and caches the result on disk.
        if (!sharedPrefsch.getImg_logo().isEmpty()) {
            ImageView img = rootView.findViewById(R.id.img_logo);

            Glide.with(this)
                    .load(sharedPrefsch.getImg_logo())
                    .placeholder(R.drawable.icon)
                    .thumbnail()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }
        // Without a stored school name the app name is shown.
        if (sharedPrefsch.getNama_sekolah().isEmpty())
            txtnama.setText(R.string.app_name);
        else {
            txtnama.setText(sharedPrefsch.getNama_sekolah());
        }


        return rootView;
    }

    /**
     * Writes nothing to outState; the screen is rebuilt from stored preferences when the view is
     * created again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the IapManager created in onCreateView when the fragment is destroyed.
        iapManager.release();
    }
}
