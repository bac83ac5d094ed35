package com.fenvevan.news.module.login.active

import com.alibaba.android.arouter.facade.template.ISyringe

class `ActiveFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val fragment = target as ActiveFragment
        // Absent when opened by a logged-in user: the field keeps null and the stored session is used.
        fragment.sessionId = fragment.arguments?.getString("sessionId", fragment.sessionId) ?: fragment.sessionId
    }
}
