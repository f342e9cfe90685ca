/*
 * Shows one fundraising campaign product: its name, description, a swipeable image pager and,
 * unless hidden, its sales price and profit. Callers build the launch Intent with one of the two
 * companion createIntent overloads, and onCreate reads the same extras back. onCreate builds one
 * ProductImageView per image and hands the list to ImagePagerAdapter. The adapter attaches each
 * view and starts its image load only when the pager instantiates that page. A page-change
 * listener keeps the dot indicator in step with the selected page.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct
import com.bellenor.bellenor.databinding.ActivityCampaignProductBinding
import com.bellenor.view.activities.AbstractBellenorActivity

class CampaignProductActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityCampaignProductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Without a product there is nothing to show, so the screen closes at once; the return
        // stops the rest of onCreate from running after finish().
        val product = intent.getParcelableExtra<CampaignProduct>(EXTRA_CAMPAIGN_PRODUCT)
        if (product == null) {
            finish()
            return
        }

        // Both flags default to false when the extra is missing; the first createIntent never sets
        // the hide-price extra, and the second never sets the hide-profit extra.
        val hidePrice = intent.getBooleanExtra(EXTRA_HIDE_PRICE_LAYOUT, false)
        val hideProfit = intent.getBooleanExtra(EXTRA_HIDE_PROFIT, false)

        ViewCompat.setTransitionName(binding.viewpager, "product_image")

        // hideProfit is only looked at when the price layout is shown.
        if (hidePrice) {
            binding.priceLayout.visibility = View.GONE
        } else {
            binding.priceLayout.visibility = View.VISIBLE
            if (hideProfit) {
                binding.groupProfit.visibility = View.GONE
            }
        }

        binding.title.text = product.name
        binding.description.text = product.description

        val imageLoader = ImageLoader.from(this)
        val imageViews = mutableListOf<ProductImageView>()
        // Gallery images take priority, and the preview is used only when the image list is empty
        // and the preview is non-empty; for example, zero images plus a preview give exactly one
        // page.
        if (product.images.isNotEmpty()) {
            for (imageUrl in product.images) {
                imageViews.add(ProductImageView(this, imageLoader, imageUrl))
            }
        } else if (!TextUtils.isEmpty(product.preview)) {
            imageViews.add(ProductImageView(this, imageLoader, product.preview))
        }

        // With no image at all, no adapter is set and both the pager and its dots are hidden.
        if (imageViews.isEmpty()) {
            binding.viewpager.visibility = View.GONE
            binding.imageDots.visibility = View.GONE
        } else {
            binding.viewpager.adapter = ImagePagerAdapter(imageViews)
            val size = imageViews.size
            // Dots appear only for two or more pages: three images give three dots, and selecting
            // page 2 marks dot index 2. A single image shows no dots and registers no listener.
            binding.imageDots.visibility = if (size > 1) View.VISIBLE else View.GONE
            if (size > 1) {
                binding.imageDots.setCount(size)
                binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        binding.imageDots.setSelectedIndex(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }

        // Prices are filled in only when the price layout is visible and a currency code was
        // passed. The code is resolved through CurrencyLoader, and the text views are set only
        // once a non-null Currency arrives.
        if (!hidePrice) {
            val currencyCode = intent.getStringExtra(EXTRA_CURRENCY)
            if (!currencyCode.isNullOrEmpty()) {
                CurrencyLoader.instance.load(currencyCode)
                    .into(object : SimpleDataTarget<Currency>(false) {
                        override fun onDataUpdated(data: Currency?) {
                            if (data != null) {
                                binding.salesPriceValue.setText(data.simpleFormat(product.price))
                                if (!hideProfit) {
                                    binding.groupProfitValue.setText(data.simpleFormat(product.profit))
                                }
                            }
                        }
                    })
            }
        }
    }

    companion object {
        const val EXTRA_CAMPAIGN_PRODUCT = "campaign_product"
        const val EXTRA_CURRENCY = "currency"
        const val EXTRA_HIDE_PRICE_LAYOUT = "hide_price_layout"
        const val EXTRA_HIDE_PROFIT = "hide_profit"

        @JvmStatic
        fun createIntent(
            context: Context,
            product: CampaignProduct?,
            currency: String?,
            hideProfit: Boolean
        ): Intent {
            val intent = Intent(context, CampaignProductActivity::class.java)
            intent.putExtra(EXTRA_CAMPAIGN_PRODUCT, product)
            intent.putExtra(EXTRA_CURRENCY, currency)
            intent.putExtra(EXTRA_HIDE_PROFIT, hideProfit)
            return intent
        }

        /**
         * Sets the hide-price flag but no currency extra, so onCreate does not fill in the price
         * values even when the layout is shown.
         */
        fun createIntent(
            context: Context,
            product: CampaignProduct?,
            hidePrice: Boolean
        ): Intent {
            val intent = Intent(context, CampaignProductActivity::class.java)
            intent.putExtra(EXTRA_CAMPAIGN_PRODUCT, product)
            intent.putExtra(EXTRA_HIDE_PRICE_LAYOUT, hidePrice)
            return intent
        }
    }

    /**
     * A pager page that fills its parent and centre-crops; the image is not fetched at
     * construction, only when load() is called.
     */
    class ProductImageView(
        context: Context,
        private val mIm: ImageLoader,
        private val mImageUrl: String?
    ) : AppCompatImageView(context) {

        init {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        /**
         * Called from ImagePagerAdapter.instantiateItem, so each time a page is attached again it
         * issues a new load request.
         */
        fun load() {
            mIm.load(mImageUrl)
                .centerCrop()
                .into(this)
        }
    }

    /**
     * The pages are the pre-built views themselves and serve as their own page keys, so
     * isViewFromObject compares by identity.
     */
    class ImagePagerAdapter(private val mImageViews: List<ProductImageView>) :
        PagerAdapter() {
        override fun getCount(): Int {
            return mImageViews.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Returns a view's index in the fixed list, or POSITION_NONE for an object that is not in
         * it.
         */
        override fun getItemPosition(`object`: Any): Int {
            val size = mImageViews.size
            for (i in 0 until size) {
                if (`object` === mImageViews[i]) {
                    return i
                }
            }
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val p = mImageViews[position]
            container.addView(p)
            p.load()
            return p
        }

        /**
         * Only detaches the view; the same instance stays in the list and is added again by
         * instantiateItem when its page comes back.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
