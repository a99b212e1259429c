package com.google.android.gms.common.signatureverification

/** Stand-in for an SDK the registry does not serve. Play services' signature-verification logger (no member is called here). */
interface SignatureVerificationLogger
