package com.valvozo.business.user

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.valvozo.business.Module

data class User(
    val userId: String,
    val sessionId: String,
    var userHeader: String = "",
    var userName: String = "",
    var hasMessage: Boolean = false
) : Parcelable {

    private val values: HashMap<String, UserValue> = hashMapOf()

    /**
     * The read order must match writeToParcel: userId, sessionId, userHeader, userName, the
     * hasMessage byte, then the values map. Null strings become "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
        // This runs after the property initializers, so values is already an empty map when it is
        // filled here.
        parcel.readMap(values, User::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<User> {

        private val emptyUserLazy = lazy { User("", "") }

        internal val Empty by emptyUserLazy

        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }

        fun createUser(id: String, session: String, build: Builder.() -> Unit): User {
            // copy() builds through the primary constructor, so the new user gets a fresh, empty
            // values map. Header, name and hasMessage still come from the current user.
            val user = current.copy(userId = id, sessionId = session)
            Builder(user).build()
            return user
        }

        /**
         * The companion initializes in text order, so userStateLive must stay above the init block
         * that calls updateState.
         */
        val userStateLive = MutableLiveData(UserState.current)

        private fun updateState(state: UserState) {
            UserState.current = state
            // UserState.current changes at once; observers get the posted value later on the main
            // thread.
            userStateLive.postValue(state)
        }

        var current: User = Empty
            private set

        val currentLive = MutableLiveData(current)

        @Synchronized
        fun updateUser(user: User) {
            current = user
            // Equality compares userId only, so any user with an empty id is treated as logged out
            // here.
            updateState(if (user == Empty) Logout else Login)
            currentLive.postValue(user)
        }

        init {
            updateState(if (current.isInvalid) Logout else Login)
        }
    }


    fun setModuleValue(module: Module, key: String, value: Any?) =
        getModuleValue(module).putValue(key, value)

    fun setDefaultValue(key: String, value: Any?) {
        setModuleValue(Module.Default, key, value)
    }


    /**
     * A read also creates and stores an empty UserValue for the module on first access.
     */
    private fun getModuleValue(module: Module): UserValue {
        val key = module.getName()
        return values[key] ?: UserValue().run {
            values[key] = this
            this
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any?> getValue2(module: Module, key: String): T? {
        val module = getModuleValue(module)
        return module.getValue<T>(key)
    }

    fun getLevel(module: Module): UserLevel {
        // A missing entry yields UserLevel.empty.
        return getValue2(module, "moduleUserLevel") ?: UserLevel.empty
    }

    fun setLevel(module: Module, level: UserLevel) {
        setModuleValue(module, "moduleUserLevel", level)
    }

    val isInvalid: Boolean
        get() = userId.isEmpty() || sessionId.isEmpty()

    fun save() {
        CREATOR.updateUser(this)
    }

    // Users are identified by their id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "User(userId='$userId', userHeader='$userHeader', userName='$userName', hasMessage=$hasMessage, values=$values)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(sessionId)
        parcel.writeString(userHeader)
        parcel.writeString(userName)
        parcel.writeByte(if (hasMessage) 1 else 0)
        parcel.writeMap(values)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Builder(val user: User) {
        fun withUserHeader(userHeader: String?): Builder {
            // A null argument keeps the existing value.
            user.userHeader = userHeader ?: user.userHeader
            return this
        }

        fun withUserName(userName: String?): Builder {
            user.userName = userName ?: user.userName
            return this
        }

        fun apply(action: User.() -> Unit): Builder {
            user.action()
            return this
        }

        /**
         * Here apply resolves to Builder.apply, so setDefaultValue runs with the built user as
         * receiver.
         */
        fun withValue(key: String, value: Any?): Builder =
            apply {
                setDefaultValue(key, value)
            }
    }

}
