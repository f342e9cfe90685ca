/*
 * Card that shows one campaign tip: its image, loaded through the given ImageLoader, its title and
 * subtitle, and a body converted from HTML. bind needs a non-null tip and must follow
 * onFinishInflate, as it uses the looked-up views directly.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.CampaignTip;
import com.bellenor.bellenor.R;
import com.bellenor.text.Html;

public class CampaignTipItemView extends CardView {
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView bodyView;

    public CampaignTipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ImageLoader imageLoader, CampaignTip tip) {
        imageLoader.load(tip.getImage())
                .into(imageView);
        titleView.setText(tip.getTitle());
        subtitleView.setText(tip.getSubtitle());
        // The body passes through Html.fromHtml instead of being set as raw text, so its markup is
        // rendered.
        bodyView.setText(Html.fromHtml(tip.getBody(), 0x4000));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        bodyView = (TextView) findViewById(R.id.description);
    }
}
