/*
 * Shows a bonus group's supporter link and lets the user share it by SMS, mail, specific installed
 * apps or the system chooser, or preview or copy it. createIntent packs the link, group name and
 * fjordkraft flag as extras, and onCreate reads them back. onCreate finishes at once when the link
 * is empty, and removes from the share_apps row every target the device cannot handle, so only the
 * remaining views get this activity as click listener. onClick builds the share text from the
 * stored fields, acts on the clicked view id and then logs the chosen channel. Tapping the link
 * itself opens a preview/copy dialog.
 */
package com.bellenor.view.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.utils.Logger;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.ToastHelper;

import core.ui.widgets.dialogs.OptionsDialog;
import core.ui.widgets.menus.OptionsMenu;

import java.util.List;

public class BonusLinkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The link being shared; once onCreate's empty check passes it is non-empty, and it serves as
     * dialog title, link text and share payload.
     */
    private String supportUrl;
    private String groupName;
    /**
     * Selects the alternate titles, icon and share-text strings; it is read from the intent at the
     * end of onCreate and defaults to false.
     */
    private boolean fjordkraft;

    /**
     * Builds a plain-text SEND intent restricted to one package, so it resolves only to that app's
     * activities; the same intent shape serves both the installed check and the real share.
     */
    private Intent createShareIntent(String packageName, String text) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * These extra keys must match the ones read in onCreate; the flag is stored as a boolean
     * extra.
     */
    public static Intent createIntent(Context context, String supportUrl, String groupName, boolean fjordkraft) {
        Intent intent = new Intent(context, BonusLinkActivity.class);
        intent.putExtra("support_url", supportUrl);
        intent.putExtra("group_name", groupName);
        intent.putExtra("fjordkraft", fjordkraft);
        return intent;
    }

    /**
     * Copies the link with the section title as the clip label, and shows the toast only when the
     * clipboard service was obtained; otherwise nothing happens.
     */
    private void copyLinkToClipboard(String link) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.bonus_group_supporter_link_section_title), link));
            ToastHelper.toastText(this, getString(R.string.general_copied), 0);
        }
    }

    private void openLinkPreview(String url) {
        IntentHelper.openInBrowser(this, url);
    }

    /**
     * Asks the package manager for matching activities; a null or empty result counts as not
     * handled.
     */
    private boolean canHandleIntent(Intent intent) {
        List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
        return queryIntentActivities != null && !queryIntentActivities.isEmpty();
    }

    /**
     * Text content plays no part in intent matching, so an empty string is enough to test whether
     * the package accepts plain-text sends.
     */
    private boolean isShareAppInstalled(String packageName) {
        return canHandleIntent(createShareIntent(packageName, ""));
    }

    /**
     * Launch failures are logged and swallowed so a share tap cannot crash the screen; onClick
     * still records the analytics event afterwards.
     */
    private void shareLinkWithApp(String packageName, String text) {
        try {
            startActivity(createShareIntent(packageName, text));
        } catch (Exception e) {
            Logger.error(getClass().getSimpleName(), "failed to share with app: " + packageName, e);
        }
    }

    /**
     * Item ids 1 and 2 added in onPrepareMenu must match the branches in onItemSelected; any other
     * id does nothing.
     */
    public void onBonusLinkClick(View view) {
        new OptionsDialog(this) {
            @Override
            protected void onItemSelected(int which) {
                if (which == 1) {
                    BonusLinkActivity activity = BonusLinkActivity.this;
                    activity.openLinkPreview(activity.supportUrl);
                } else if (which == 2) {
                    BonusLinkActivity activity = BonusLinkActivity.this;
                    activity.copyLinkToClipboard(activity.supportUrl);
                }
            }

            @Override
            protected void onPrepareMenu(OptionsMenu menu) {
                menu.setTitle(BonusLinkActivity.this.supportUrl);
                menu.addItem(1, R.string.general_preview, true);
                menu.addItem(2, R.string.general_copy, true);
            }
        }.show();
    }

    @Override
    public void onClick(View view) {
        String channel;
        // Share text arguments: group name, group name, support link
        String shareText = this.fjordkraft ? getString(R.string.bonus_groups_supporter_fjordkraft_default_share_text, this.groupName, this.groupName, this.supportUrl) : getString(R.string.bonus_groups_supporter_default_share_text, this.groupName, this.groupName, this.supportUrl);
        int id = view.getId();
        // Tapping the link text opens the dialog instead of sharing; every path, unknown ids
        // included, ends with a channel string for the analytics event.
        if (id != R.id.bonus_link_text) {
            switch (id) {
                case R.id.share_with_email:
                    // Mail uses its own strings rather than shareText: the subject takes the group
                    // name, the body takes the group name and link, and no recipient is given.
                    SysUtils.sendMail(this, null, getString(R.string.bonus_groups_supporter_default_share_email_subject, this.groupName), getString(this.fjordkraft ? R.string.bonus_groups_supporter_fjordkraft_default_share_email_text : R.string.bonus_groups_supporter_default_share_email_text, this.groupName, this.supportUrl));
                    channel = "mail";
                    break;
                case R.id.share_with_facebook:
                    // This target receives only the bare link, while the other app targets receive
                    // the full share text.
                    shareLinkWithApp("com.facebook.katana", this.supportUrl);
                    channel = "facebook";
                    break;
                case R.id.share_with_messenger:
                    shareLinkWithApp("com.facebook.orca", shareText);
                    channel = "messenger";
                    break;
                case R.id.share_with_more_options:
                    // The chooser lets the user pick any app; starting it is guarded in case no
                    // activity accepts it.
                    Intent chooser = IntentHelper.createChooserIntent(this, getString(R.string.bonus_group_supporter_link_section_title), null, shareText);
                    try {
                        startActivity(chooser);
                    } catch (Exception e) {
                        Logger.error(getClass().getSimpleName(), "failed to create chooser", e);
                    }
                    channel = "more_options";
                    break;
                case R.id.share_with_sms:
                    SysUtils.sendSms(this, (String) null, shareText);
                    channel = "sms";
                    break;
                case R.id.share_with_whatsapp:
                    shareLinkWithApp("com.whatsapp", shareText);
                    channel = "whats_app";
                    break;
                // Unmatched ids fall back to the same channel name as the chooser.
                default:
                    channel = "more_options";
                    break;
            }
        } else {
            onBonusLinkClick(view);
            channel = "more_options";
        }
        // The partner value is null for the default link, so only flagged shares carry a partner.
        BellenorAnalytics.getInstance().trackEvent("Bonus link share", "channel", channel, "partner", this.fjordkraft ? "fjordkraft" : null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bonus_link);
        setupToolbar();
        // Without a link there is nothing to show or share, so the activity closes before any view
        // is wired.
        this.supportUrl = getIntent().getStringExtra("support_url");
        if (TextUtils.isEmpty(this.supportUrl)) {
            finish();
            return;
        }
        this.groupName = StringUtils.normalize(getIntent().getStringExtra("group_name"));
        setSubtitle(this.groupName);
        TextView textView = (TextView) findViewById(R.id.bonus_link_text);
        textView.setText(this.supportUrl);
        // Only keep share targets that are available on this device
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.share_apps);
        // Each target either gets this activity as its listener or is removed from the row, so
        // removed views never reach onClick.
        if (SysUtils.canSendSms(this)) {
            findViewById(R.id.share_with_sms).setOnClickListener(this);
        } else {
            linearLayout.removeView(findViewById(R.id.share_with_sms));
        }
        if (SysUtils.canSendMail(this)) {
            findViewById(R.id.share_with_email).setOnClickListener(this);
        } else {
            linearLayout.removeView(findViewById(R.id.share_with_email));
        }
        // The three app targets are checked with the same package-restricted intent as the actual
        // share, so a kept button matches an app that can receive the text.
        if (isShareAppInstalled("com.whatsapp")) {
            findViewById(R.id.share_with_whatsapp).setOnClickListener(this);
        } else {
            linearLayout.removeView(findViewById(R.id.share_with_whatsapp));
        }
        if (isShareAppInstalled("com.facebook.orca")) {
            findViewById(R.id.share_with_messenger).setOnClickListener(this);
        } else {
            linearLayout.removeView(findViewById(R.id.share_with_messenger));
        }
        if (isShareAppInstalled("com.facebook.katana")) {
            findViewById(R.id.share_with_facebook).setOnClickListener(this);
        } else {
            linearLayout.removeView(findViewById(R.id.share_with_facebook));
        }
        // The link text and the chooser button are wired on every device, since neither depends on
        // one particular app.
        setClickListener(R.id.bonus_link_text, this);
        setClickListener(R.id.share_with_more_options, this);
        // Read after the listeners are set but before any click can be delivered, so onClick sees
        // its final value.
        this.fjordkraft = getIntent().getBooleanExtra("fjordkraft", false);
        // Only the titles, the share-apps heading and the link icon change for the flag; the
        // layout and targets stay the same.
        if (this.fjordkraft) {
            setTitle(R.string.bonus_group_share_fjordkraft_supporter_link_navigation_title);
            ((TextView) findViewById(R.id.bonus_link_title)).setText(R.string.bonus_group_share_fjordkraft_supporter_link_section_title);
            ((TextView) findViewById(R.id.share_apps_title)).setText(R.string.bonus_group_share_fjordkraft_supporter_link_navigation_title);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bonus_share_fjordkraft_supporter_link_small, 0, 0, 0);
        }
    }
}
