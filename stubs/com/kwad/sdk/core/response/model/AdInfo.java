// Stand-in for the ad network SDK's ad data (see README).
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
