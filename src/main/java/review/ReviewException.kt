package review

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/** A failed in-app review request; its status code is the review error code. */
class ReviewException(status: Status) : ApiException(status)
