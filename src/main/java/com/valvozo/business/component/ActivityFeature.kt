package com.valvozo.business.component

/**
 * 页面功能
 */
interface ActivityFeature : Feature
