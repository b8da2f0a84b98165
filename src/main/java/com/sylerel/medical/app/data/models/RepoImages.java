/*
 * Reads the image list for one reference item from the content provider and turns each row into an
 * ImageInfo holding a small-image URL, a full-size source and a description. When the assets
 * module is absent, the asset-based small URLs are rewritten to point at a remote image server.
 */
package com.sylerel.medical.app.data.models;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sylerel.medical.app.BuildConfig;
import com.sylerel.medical.app.data.contracts.RefContentContract;

import java.util.ArrayList;
import java.util.List;

public class RepoImages
{

    public static List<ImageInfo> getImagesInfo4Item(Context a_context, int a_itemId)
    {
        List<ImageInfo> l_result = new ArrayList<ImageInfo>();
        Uri l_uriImages4Item = RefContentContract.Images4Item.LIST_IMAGES_4_ITEM_URI;
        // The id appended to the URI is the item id plus BuildConfig.URL_IAMGE_DELTA, not the raw
        // item id, so the provider receives the shifted value.
        l_uriImages4Item = ContentUris.withAppendedId(l_uriImages4Item, BuildConfig.URL_IAMGE_DELTA + a_itemId);
        ContentResolver l_contentResolver = a_context.getContentResolver();
        try (Cursor l_cursor = l_contentResolver.query(
                l_uriImages4Item, null, null, null, null))
        {
            // An empty cursor skips the loop, so the method returns an empty list rather than
            // null; try-with-resources closes the cursor either way.
            if (l_cursor.moveToFirst())
            {
                do
                {
                    ImageInfo l_imageInfo = new ImageInfo();
                    l_imageInfo.url = l_cursor.getString(l_cursor.getColumnIndex("urlSmall"));
                    l_imageInfo.source = l_cursor.getString(l_cursor.getColumnIndex("urlFull"));
                    l_imageInfo.description = l_cursor.getString(l_cursor.getColumnIndex("urlDescription"));
                    if (!StaticData.module_assets)
                    {
                        // Without the assets module the images are loaded from the remote server.
                        l_imageInfo.url = l_imageInfo.url.replaceAll("file:///android_asset/m", "https://appimages.example/buckets250");
                    }
                    l_result.add(l_imageInfo);
                }
                while (l_cursor.moveToNext());
            }
        }
        return l_result;
    }
}
