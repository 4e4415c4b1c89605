/*
 * Picks a converter by the declared return type. Boolean and boolean responses get a text check,
 * and every other type goes to Simple XML's non-strict converter, which skips unknown elements and
 * attributes.
 */
package com.galmevio.shifu.data.net.api.fastoperator.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Fast Operator answers XML documents, and plain "true"/"false" (possibly wrapped in one XML
 * element) where a Boolean is asked for.
 */
class FastOperatorConverterFactory private constructor() : Converter.Factory() {
    private val xml = SimpleXmlConverterFactory.createNonStrict()

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType)
            Converter<ResponseBody, Boolean> { body ->
                val text = body.string().replace(Regex("<[^>]*>"), "").trim()
                text.equals("true", true) || text == "1"
            }
        else xml.responseBodyConverter(type, annotations, retrofit)

    companion object {
        fun create() = FastOperatorConverterFactory()
    }
}
