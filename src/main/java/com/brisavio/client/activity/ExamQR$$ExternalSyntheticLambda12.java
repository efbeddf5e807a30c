package com.brisavio.client.activity;

import android.view.View;

import com.brisavio.client.adapter.AdapterUrl;
import com.brisavio.client.models.Url;

/**
 * A link row's click: hands the row's Url and position to the adapter's item listener.
 */
public final class ExamQR$$ExternalSyntheticLambda12 implements View.OnClickListener {
    public final AdapterUrl adapter;
    public final Url url;
    public final int position;

    public ExamQR$$ExternalSyntheticLambda12(AdapterUrl adapter, Url url, int position) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(view, url, position);
        }
    }
}
