/*
 * Sets up the app's shared services once per process, before any activity runs. The login store is
 * initialised first. Then a single OkHttp client is fetched and handed to both Fresco and
 * Universal Image Loader. Universal Image Loader also gets default display options, so images
 * loaded without their own options are cached.
 */
package com.example.administrator.jufuyuan;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets up the login store, Fresco and Universal Image Loader. Both image libraries fetch through
 * TempRemoteApiFactory's OkHttp client, so their requests go to the configured server too.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TempLoginConfig.init(this);
        OkHttpClient client = TempRemoteApiFactory.getOkHttpClient();
        // Fresco's image pipeline is built on the shared client, so Fresco's network fetches use
        // that client's settings.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, client).build());
        // These become the defaults for every display call that passes no options: decoded images
        // are kept in memory and downloads are kept on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // ImageLoader is a process-wide singleton and must be initialised before any displayImage
        // call. Doing it here in onCreate ensures that.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new OkHttpImageDownloader(this, client))
                .defaultDisplayImageOptions(options)
                .build());
    }

    /**
     * Universal Image Loader's downloader over OkHttp; files, assets and the like are read as
     * before.
     */
    private static class OkHttpImageDownloader extends BaseImageDownloader {
        /**
         * The same client object is held here and used by Fresco, so both libraries share one
         * client.
         */
        private final OkHttpClient client;

        OkHttpImageDownloader(Context context, OkHttpClient client) {
            super(context);
            this.client = client;
        }

        /**
         * BaseImageDownloader routes only network URIs here. Other schemes still take the base
         * class's own paths.
         */
        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            Request request = new Request.Builder().url(imageUri).build();
            Response response = client.newCall(request).execute();
            // A non-2xx reply has its body closed, which frees the connection. The IOException
            // that follows makes Universal Image Loader treat the load as failed.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("HTTP " + response.code() + " for " + imageUri);
            }
            // The stream is returned open; the library reads it and closes it, and closing it ends
            // the response.
            return response.body().byteStream();
        }
    }
}
