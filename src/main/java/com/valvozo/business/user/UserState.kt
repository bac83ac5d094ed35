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

object Login : UserState() {
    // Reads the current user on every call; this singleton caches nothing.
    override val user: User get() = User.current
}

object Logout : UserState() {
    override val user: User get() = User.Empty
}
