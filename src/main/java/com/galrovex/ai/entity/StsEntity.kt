/*
 * Read-only access key pair, security token, Expiration and path, defaulting empty.
 */
package com.galrovex.ai.entity

class StsEntity {
     val accessKeyId = ""
     val accessKeySecret = ""
     val Expiration = ""
     val securityToken = ""
     val path = ""
}
