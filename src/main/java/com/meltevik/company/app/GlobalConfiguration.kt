/*
 * Sets up the network stack when the framework starts. applyOptions sets the base URL, the OkHttp
 * setup and the error toast. configOkhttp adds a token interceptor and then registers the URL
 * manager on the same builder.
 */
package com.meltevik.company.app

import android.content.Context
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.mvp.model.api.Api
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient

/**
 * The app's configuration of the framework, found through the manifest meta-data (value
 * ConfigModule): the old API as Retrofit's base URL, the URL manager for the new API's
 * Domain-Name requests, which carry the signed-in user's Bearer token, and the error listener.
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        // The old API domain goes through serverUrl, so the system property also redirects the
        // base URL.
        builder.baseurl(serverUrl(Api.APP_DOMAIN))
                .okhttpConfiguration { _, okHttpBuilder -> configOkhttp(okHttpBuilder) }
                .responseErrorListener { errorContext, _ -> ArmsUtils.makeText(errorContext, "网络请求失败") }
    }

    private fun configOkhttp(builder: OkHttpClient.Builder) {
        // Added before the URL manager's interceptor, which drops the Domain-Name header.
        builder.addInterceptor { chain ->
            val request = chain.request()
            // The token is read on every request, so one gained or lost after startup takes effect
            // on the next call.
            val accessToken = CompanyApplication.instance.loginToken?.access_token
            // Requests for other domains, or made while signed out, pass through unchanged.
            if (request.header(RetrofitUrlManager.DOMAIN_NAME) == Api.NEW_APP_DOMAIN_NAME && accessToken != null) {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $accessToken").build())
            } else {
                chain.proceed(request)
            }
        }
        RetrofitUrlManager.getInstance().with(builder)
    }

    companion object {
        /**
         * The one setting: the system property company.server (the stand-in server) replaces the
         * server of the given URL, whose path and query stay; unset, the URL stays.
         */
        @JvmStatic
        fun serverUrl(url: String): String {
            val server = System.getProperty("company.server") ?: return url
            return server.trimEnd('/') + url.replaceFirst(Regex("^\\w+://[^/]*"), "")
        }
    }
}
