package spice.mudra.network

/**
 * A request's state with its data, typed T for the screens that read it. The factories take any
 * value (the error and loading ones are often handed a message or nothing) and keep it unchecked.
 */
@Suppress("UNCHECKED_CAST")
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: Any?): Resource<T> =
            Resource(Status.SUCCESS, data as T?, null)

        fun <T> error(msg: String, data: String?): Resource<T> =
            Resource(Status.ERROR, data as T?, msg)

        /**
         * Loading carries no message; data is whatever the caller passes, often null.
         */
        fun <T> loading(data: String?): Resource<T> =
            Resource(Status.LOADING, data as T?, null)
    }
}
