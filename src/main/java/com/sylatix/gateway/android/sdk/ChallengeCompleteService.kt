package com.sylatix.gateway.android.sdk

/**
 * The Gateway's 3-D Secure callback pages, relative to GatewayRegion.baseUrl; bodies are plain
 * strings.
 */
interface ChallengeCompleteService
