package spice.mudra.network

/**
 * data is typed Any? rather than T, so callers must cast when reading it.
 */
data class Resource<out T>(val status: Status, val data: Any?, val message: String?) {

    companion object {

        fun <T> success(data: Any?): Resource<T> =
            Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: String?): Resource<T> =
            Resource(Status.ERROR, data, msg)

        /**
         * Loading carries no message; data is whatever the caller passes, often null.
         */
        fun <T> loading(data: String?): Resource<T> =
            Resource(Status.LOADING, data, null)
    }
}
