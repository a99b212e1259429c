package com.google.android.gms.common.signatureverification

/** Play services' signature-verification logger (no member is called here). */
interface SignatureVerificationLogger
