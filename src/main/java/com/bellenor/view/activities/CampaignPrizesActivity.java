/*
 * Shows the prizes for a campaign template whose id comes in the intent. onCreate builds a list
 * with a header holding a loading indicator and a section title, adds a footer, and starts
 * observing BonusController's campaign products for that template. Each delivery of products goes
 * through updateProducts, which hides the indicator, shows the section title only for a non-empty
 * list and hands the items to PrizeAdapter. After onDestroy the adapter reference is null, so
 * deliveries arriving later are ignored.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.pojo.CampaignProduct;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.ListGridView;

import lib.common.callback.ResultListener;
import lib.common.ui.adapter.SectionedListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CampaignPrizesActivity extends BaseActivity {

  /**
   * Both views live in the list header and are looked up in onCreate; the setters below skip them
   * while they are null.
   */
  private View progressView;
  private View sectionTitleView;

  private PrizeAdapter adapter;

  public static Intent createIntent(Context context, String campaignTemplateId) {
    Intent intent = new Intent(context, CampaignPrizesActivity.class);
    intent.putExtra("campaign_template_id", campaignTemplateId);
    return intent;
  }

  /**
   * Does nothing while finishing or after onDestroy has cleared the adapter. A null or empty list
   * still hides the progress view and keeps the section title hidden.
   */
  private void updateProducts(List<CampaignProduct> products) {
    if (isFinishing() || adapter == null) {
      return;
    }

    setProgressVisible(false);
    setSectionTitleVisible(products != null && !products.isEmpty());
    adapter.setItems(products);
  }

  private void setProgressVisible(boolean visible) {
    if (progressView != null) {
      progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  private void setSectionTitleVisible(boolean visible) {
    if (sectionTitleView != null) {
      sectionTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Final results and errors always update the list, so the progress view goes away even on
   * failure, and an error also shows a toast. Cached and intermediate results are applied only
   * when non-empty, so an empty early delivery keeps the loading state.
   */
  private final ResultListener<ArrayList<CampaignProduct>> callback = new ResultListener<ArrayList<CampaignProduct>>() {

    @Override
    public void onResult(ArrayList<CampaignProduct> products) {
      updateProducts(products);
    }

    @Override
    public void onError(Exception e, ArrayList<CampaignProduct> products) {
      updateProducts(products);
      ToastHelper.toastError(e);
    }

    @Override
    public void onCachedResult(ArrayList<CampaignProduct> products) {
      if (products != null && !products.isEmpty()) {
        updateProducts(products);
      }
    }

    @Override
    public void onIntermediateResult(ArrayList<CampaignProduct> products) {
      if (products != null && !products.isEmpty()) {
        updateProducts(products);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.activity_campaign_prizes);
    this.setUpToolbar();

    String campaignTemplateId = getIntent().getStringExtra("campaign_template_id");
    // Without a template id there is nothing to load, so the screen closes.
    if (TextUtils.isEmpty(campaignTemplateId)) {
      finish();
      return;
    }

    LayoutInflater inflater = getLayoutInflater();
    ListGridView listView = (ListGridView) findViewById(R.id.list_grid);

    View headerView = inflater.inflate(R.layout.campaign_prizes_header, listView, false);

    progressView = headerView.findViewById(R.id.progress_loading);
    sectionTitleView = headerView.findViewById(R.id.section_title);
    listView.addHeaderView(headerView);

    View footerView = inflater.inflate(R.layout.campaign_prizes_footer, listView, false);
    listView.addFooterView(footerView);

    // The loading state stays until the first delivery that updateProducts applies.
    setProgressVisible(true);
    setSectionTitleVisible(false);

    adapter = new PrizeAdapter(this, ImageLoader.with(this));
    listView.setAdapter(adapter);

    BonusController.campaignProducts()
        .get(campaignTemplateId)
        .observe(callback);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Clearing the adapter is the signal updateProducts checks to ignore late deliveries.
    adapter = null;
  }

  /**
   * Renders each product as a row with an image and a name, and uses the section title layout for
   * section headers.
   */
  private static class PrizeAdapter extends SectionedListAdapter<CampaignProduct> {

    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    public PrizeAdapter(Context context, ImageLoader imageLoader) {
      super(context);

      this.inflater = LayoutInflater.from(context);
      this.imageLoader = imageLoader;
    }

    @Override
    public View getItemView(String dataContext, int position, int section, int sectionPosition, CampaignProduct prize, View view, ViewGroup group) {
      PrizeViewHolder holder;
      if (view == null) {
        view = inflater.inflate(R.layout.campaign_prize_item, group, false);

        holder = new PrizeViewHolder(view);
        view.setTag(holder);
      } else {
        holder = ((PrizeViewHolder) view.getTag());
      }

      holder.nameView.setText(prize.getName());
      // Only the first image is shown; a product with a null or empty image array passes a null
      // URL to the loader.
      String imageUrl = prize.getImages() != null && prize.getImages().length > 0 ? prize.getImages()[0] : null;
      imageLoader.load(imageUrl)
          .into(holder.imageView);

      return view;
    }

    @Override
    public View getSectionHeaderView(String dataContext, int section, View view, ViewGroup group) {
      if (view == null) {
        view = inflater.inflate(R.layout.campaign_prizes_section_title, group, false);
      }
      return view;
    }

    @Override
    public boolean hasSectionHeader(String dataContext, int section, int position, int sectionPosition) {
      // Answers false only for position 0; the list header already carries its own section title
      // view.
      return position > 0;
    }

    @Override
    public boolean isEnabled(int i) {
      // Every row reports itself disabled, so no prize row can be clicked or selected.
      return false;
    }
  }

  /**
   * Holds a row's image and name views, so recycled rows skip the findViewById lookups.
   */
  private static class PrizeViewHolder {

    ImageView imageView;
    TextView nameView;

    public PrizeViewHolder(View view) {
      imageView = (ImageView) view.findViewById(R.id.image);
      nameView = (TextView) view.findViewById(R.id.name);
    }
  }

}
