package com.fenvevan.news.ad.dk

import androidx.core.content.FileProvider

/**
 * 第二个FileProvider子类，可单独声明一个provider。
 */
class DkFileProvider2 : FileProvider()
