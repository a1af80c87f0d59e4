package common.core.app.net.model

import java.io.Serializable

/**
 * What a parsed link shows on the search pages.
 */
open class RequestData : Serializable {
    var poster: String? = null
}
