/*
 * Holds one shared RxHttp configuration, built when the class loads. The constructor requires a
 * Gson from a static field and wraps it in a Gson request-body converter with the default media
 * type. It starts with an empty interceptor list and an ONLY_NETWORK cache strategy, and its other
 * fields stay null until they are assigned.
 */
package app.logging;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import app.cache.CacheMode;
import app.cache.CacheStore;
import app.cache.CacheStrategy;
import app.converter.ConverterDefaults;
import app.gson.GsonRequestBodyConverter;

public final class RxHttpConfig {
   public static final RxHttpConfig instance = new RxHttpConfig();
   public androidx.constraintlayout.core.state.b_2 stateManager;
   public CacheStore cacheStrategy;
   public final GsonRequestBodyConverter cacheProvider;
   public CacheStrategy cacheMode;
   public final List interceptors;
   public OkHttpClient okHttpClient;
   public androidx.activity.result.a_2 resultLauncher;

   public RxHttpConfig() {
      Gson gson = rxhttp.wrapper.utils.b_2.a;
      // A null Gson throws NullPointerException. Because the instance is created in a static
      // initializer, that failure makes loading this class fail.
      if (gson != null) {
         this.cacheProvider = new GsonRequestBodyConverter(gson, ConverterDefaults.MEDIA_TYPE);
         this.interceptors = Collections.emptyList();
         this.cacheMode = new CacheStrategy(CacheMode.ONLY_NETWORK);
      } else {
         throw new NullPointerException("gson == null");
      }
   }
}
