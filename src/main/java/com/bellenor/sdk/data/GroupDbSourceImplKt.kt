package com.bellenor.sdk.data
