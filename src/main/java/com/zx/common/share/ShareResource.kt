package com.zx.common.share

/**
 * What is shared: text, images, a web page, ...
 */
interface ShareResource
