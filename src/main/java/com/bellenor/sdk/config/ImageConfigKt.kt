package com.bellenor.sdk.config
