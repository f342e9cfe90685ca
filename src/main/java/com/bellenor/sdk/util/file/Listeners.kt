package com.bellenor.sdk.util.file
