package cymeria.models

/** The serializers push the ProtoNumber annotation of an element under this name. */
typealias ElementNumber = ElementIndexAnnotation
