package com.valvozo.business.view.title

/**
 * 一个基础的标题栏
 */
interface ITitleView
