package com.valvozo.business.user

sealed class UserState {

    abstract val user: User

    companion object {
        /**
         * This stays Logout until the User companion initializes and sets it.
         */
        var current: UserState = Logout
    }
}
