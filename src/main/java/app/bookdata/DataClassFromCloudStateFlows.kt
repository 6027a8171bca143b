/*
 * Bundles four values built through b for one cloudPath. The three byte-array slots start as null
 * and errorLoading starts as false. equals, hashCode and toString are written by hand over the
 * slot objects and the path. The fields go in the same order in each method, so instances that are
 * equal also hash alike.
 */
package app.bookdata

import yp.b

class DataClassFromCloudStateFlows(val cloudPath: CloudPath) {
    val fromFile = b<ByteArray?>(null)
    val fromCloud = b<ByteArray?>(null)
    val resolved = b<ByteArray?>(null)
    val errorLoading = b(false)
    /**
     * Instances are equal only when all four slots and the cloudPath are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataClassFromCloudStateFlows) return false
        if (fromFile != other.fromFile) return false
        if (fromCloud != other.fromCloud) return false
        if (resolved != other.resolved) return false
        if (errorLoading != other.errorLoading) return false
        if (cloudPath != other.cloudPath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromFile.hashCode()
        result = 31 * result + fromCloud.hashCode()
        result = 31 * result + resolved.hashCode()
        result = 31 * result + errorLoading.hashCode()
        result = 31 * result + cloudPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataClassFromCloudStateFlows(fromFile=$fromFile, fromCloud=$fromCloud, " +
                "resolved=$resolved, errorLoading=$errorLoading, cloudPath=$cloudPath)"
    }
}
