package dm

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** ktor's TypeInfo(type, kotlinType) under its shrunk name. */
@OptIn(ExperimentalStdlibApi::class)
fun a_2(type: KClass<*>, kotlinType: KType?): TypeInfo = TypeInfo(type, kotlinType?.javaType ?: type.java, kotlinType)
