package com.valvozo.business.bean

/** 配置信息 */
interface PageConfigInfo
