package com.fenvevan.news.common

import com.fenvevan.news.baseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A release build talks to the public server.
val config = Config(false, true)

// One shared instance for the app's backend (Configs.kt baseUrl).
@get:JvmName("retrofitInstance")
val retrofit: Retrofit by lazy {
    Retrofit.Builder()
        .baseUrl("$baseUrl/")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun getRetrofit(): Retrofit = retrofit
