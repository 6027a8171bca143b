package app.parser

import app.account.KeyBuilder

/** The dictionary list's expanded flags by section (ContentLambda kind 0's name for SectionListContent's map). */
typealias ParamWriter = c2.z<KeyBuilder, Boolean>
