/*
 * Drives the personal-center tab. It fills the header with the logo, the cache size and the
 * version name, and opens web pages for menu and trade items. It also empties the cache and shows
 * what is left, shares a text through the system chooser and checks the server for a newer
 * version. Cache size and deletion both walk the cache directory recursively.
 */
package com.jallaren.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.jallaren.shoppingguide.ui.activity.WebActivity;
import com.jallaren.shoppingguide.ui.fragment.views.HeaderViews;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * Presenter of the personal-center tab.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private HeaderViews views;

    public PersonalPresenterImpl(HeaderViews views) {
        this.views = views;
    }

    @Override
    public void loadUserInfo() {
        Activity activity = views.getHostActivity();
        views.getImageView().setImageResource(R.drawable.ic_logo);
        // The name view holds the cache directory's formatted total size; clearCache rewrites it
        // later.
        views.getNameView().setText(formatSize(sizeOf(activity.getCacheDir())));
        views.getValueView().setText(getPackageInfo().versionName);
    }

    @Override
    public void clickPersonalItem(int code) {
        String name;
        // Only codes 20005 to 20008 open a page; any other code returns without doing anything.
        switch (code) {
            case 20005:
                name = "foot";
                break;
            case 20006:
                name = "feedback";
                break;
            case 20007:
                name = "service";
                break;
            case 20008:
                name = "about";
                break;
            default:
                return;
        }
        Activity activity = views.getHostActivity();
        // For example, code 20008 opens the base api url followed by "page/about".
        WebActivity.open(activity, activity.getString(R.string.api_base_url) + "page/" + name);
    }

    @Override
    public void openTradePage(int code) {
        Activity activity = views.getHostActivity();
        String[] urls = activity.getResources().getStringArray(R.array.trade_page_urls);
        Intent intent = new Intent(activity, WebActivity.class);
        // The code picks the url by offset: 30001 takes the first entry of trade_page_urls, 30002
        // the second. A code outside 30001 to 30000 plus the array length throws. The code itself
        // goes along as intentType.
        intent.putExtra("WebViewaddress", urls[code - 30001]);
        intent.putExtra("intentType", code);
        activity.startActivity(intent);
    }

    @Override
    public void clearCache() {
        File cacheDir = views.getHostActivity().getCacheDir();
        // Only the entries inside the cache directory are deleted, not the directory itself. When
        // listFiles gives null, nothing is deleted.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        // The size is counted again after deleting, so anything that could not be deleted still
        // shows.
        views.getNameView().setText(formatSize(sizeOf(cacheDir)));
    }

    @Override
    public void share() {
        Activity activity = views.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.personal_share_text, activity.getString(R.string.app_name)));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.personal_share_title)));
    }

    /**
     * Asks the server for the latest version; a newer one is offered through its download link.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = views.getHostActivity();
        ApiClient.get(activity, "version", new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject version = (JSONObject) json;
                final String url = version.optString("url");
                // A missing version_code reads as 0, which is not above any positive installed
                // code, so the "latest" toast shows.
                if (version.optInt("version_code") > getPackageInfo().versionCode) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.personal_update_title)
                            .setMessage(activity.getString(R.string.personal_update_message,
                                    version.optString("version_name"), url))
                            .setPositiveButton(R.string.personal_update_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // url is read before the dialog is built, so the button can
                                    // hand it later to whichever app handles ACTION_VIEW.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            })
                            .setNegativeButton(R.string.personal_update_cancel, null)
                            .show();
                } else {
                    Toast.makeText(activity, R.string.personal_update_latest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtil.error(error);
                Toast.makeText(activity, R.string.personal_update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private PackageInfo getPackageInfo() {
        Activity activity = views.getHostActivity();
        try {
            // Flags 0 ask only for the basic package fields, such as the version name and code.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always there.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A plain file gives its length, and a directory the sum over its children, recursively.
     * Anything listFiles cannot list counts as 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a directory that
     * is not empty; a failed delete is not reported.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * 12288 bytes -> "12.0KB".
     */
    private static String formatSize(long bytes) {
        // Each unit starts at 1024 of the one below. For example, 1572864 bytes is 1536 KB, which
        // is past 1024, so it prints "1.5MB". Locale.US keeps the dot as the decimal sign.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
