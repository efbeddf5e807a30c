/*
 * Inflates activity_main through inflate and resolves its two text views and twelve ripple entries
 * once, in the constructor. Callers then read these fields instead of calling findViewById.
 * getRoot returns the inflated tree for setContentView.
 */
package com.brisavio.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brisavio.client.R;

/**
 * The views of activity_main that MainActivity binds, as view binding would generate them.
 */
public final class ActivityMainBinding {
    private final View root;
    public final TextView versiapp;
    public final TextView txtads;
    public final MaterialRippleLayout cdpro;
    public final MaterialRippleLayout cdads;
    public final MaterialRippleLayout cdinputurl;
    public final MaterialRippleLayout cdscanqr;
    public final MaterialRippleLayout cdcustomqr;
    public final MaterialRippleLayout cdlogin;
    public final MaterialRippleLayout cdabout;
    public final MaterialRippleLayout cdfeature;
    public final MaterialRippleLayout cdrateus;
    public final MaterialRippleLayout cdshare;
    public final MaterialRippleLayout cdmore;
    public final MaterialRippleLayout cdreport;

    /**
     * Each lookup runs once. A field is null if the layout lacks that id, and a view of another
     * type throws ClassCastException here.
     */
    private ActivityMainBinding(View root) {
        this.root = root;
        versiapp = root.findViewById(R.id.versiapp);
        txtads = root.findViewById(R.id.txtads);
        cdpro = root.findViewById(R.id.cdpro);
        cdads = root.findViewById(R.id.cdads);
        cdinputurl = root.findViewById(R.id.cdinputurl);
        cdscanqr = root.findViewById(R.id.cdscanqr);
        cdcustomqr = root.findViewById(R.id.cdcustomqr);
        cdlogin = root.findViewById(R.id.cdlogin);
        cdabout = root.findViewById(R.id.cdabout);
        cdfeature = root.findViewById(R.id.cdfeature);
        cdrateus = root.findViewById(R.id.cdrateus);
        cdshare = root.findViewById(R.id.cdshare);
        cdmore = root.findViewById(R.id.cdmore);
        cdreport = root.findViewById(R.id.cdreport);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied until a
        // container adds it.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
