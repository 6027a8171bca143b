package app.protocol

import app.navigation.AppNavigator
import app.navigation.LoginRoute
import app.ui.ChatViewModel

/** Runs one of several small actions, chosen by [kind], on the two captured values. */
class CaseInvoker(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                var path = ""
                val mutableList = first as ArrayList<*>
                val request = second as h0_2
                val url = request.f

                if (mutableList.isNotEmpty()) {
                    val rawPathStartIndex = url.indexOf('/', request.t.name.length + 3)
                    if (rawPathStartIndex != -1) {
                        val endIndex = url.indexOfAny(charArrayOf(), rawPathStartIndex, false)
                        if (endIndex == -1) {
                            path = url.substring(rawPathStartIndex)
                        } else {
                            path = url.substring(rawPathStartIndex, endIndex)
                        }
                    }
                }
                return path
            }

            1 -> {
                val serialName = first as String
                val builder = second as sq.g_2
                val unit = a.a_2.i(
                    serialName, uq.c_2.e, emptyArray<uq.g_2>(),
                    sq.f_2(builder, 0),
                )
                return unit
            }

            2 -> {
                val contentState = first as q1.e0_2<*>
                val state = second as t0.t_2
                val content = contentState.value as t0.g_2
                val range = state.d.f.value as en.g_2
                val indexMap = c2.e0_2(range, content)
                return t0.h_2(state, content, indexMap)
            }

            3 -> {
                val store = first as t8.o_2
                val entry = second as s8.j_2
                store.e(entry, false)
                return Unit
            }

            4 -> {
                val source = first as t9.e_2
                val fallback = second as f9.a_2?
                val holder = source.a
                val value2 = if (holder != null) {
                    val current = (holder.d.value as g9.f_2).c()
                    if (current != null) {
                        current
                    } else {
                        fallback!!
                    }
                } else {
                    fallback!!
                }

                return value2
            }

            5 -> {
                val source = first as t9.e_2
                val sql = second as String
                val database = source.c.value as g9.b_2
                val statement: SQLiteStatement = database.a.compileStatement(sql)
                return t9.b_2(g9.i_2(statement))
            }

            6 -> {
                val owner = first as b2.j_2
                val context = second as b2.d_2
                return v0_2(owner, emptyMap(), context)
            }

            7 -> {
                val source = first as z9.g_2
                val ref = second as fn.d_2
                return zg.b_2.E(km.k(source, ref))
            }

            8 -> {
                val firstAction = first as () -> Any?
                val secondAction = second as () -> Any?
                firstAction.invoke()
                secondAction.invoke()
                return Unit
            }

*/
            9 -> {
                val viewModel = first as ChatViewModel
                val appNavigator = second as AppNavigator
                viewModel.analytics.b(
                    emptyMap(),
                    "user_clicks_log_in",
                )
                s8.z.b(appNavigator.navController, LoginRoute)
                return Unit
            }

            11 -> {
                val linkOpener = first as r7.b_2
                val chatViewModel = second as ChatViewModel
                linkOpener.s0("market://details?id=com.example.app")
                chatViewModel.analytics.b(
                    emptyMap(),
                    "user_gives_review_from_settings",
                )
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            12 -> {
                val task = first as d2.e_2
                val profileLoader = second as ProfileLoader
                task.invoke()
                profileLoader.afterAction()
                return Unit
            }

            13 -> {
                val action = first as s0_2
                val profileLoader = second as ProfileLoader
                action.invoke()
                profileLoader.afterAction()
                return Unit
            }

            14 -> {
                val category = first as BookCategoryProcessed
                val appNavigator = second as AppNavigator
                val isSubCategory = category.isSubCategory
                val displayName = category.displayName
                val parentCategory = if (isSubCategory) category.parentCategory else null
                if (parentCategory != null) {
                    s8.z.b(appNavigator.navController, CategoryConfig(parentCategory, displayName))
                } else {
                    s8.z.b(appNavigator.navController, CategoryConfig(displayName, ""))
                }
                return Unit
            }

            15 -> {
                val appNavigator = first as AppNavigator
                val creator = second as String
                appNavigator.navigateToCreator(creator)
                return Unit
            }

            16 -> {
                val viewModel = first as WriteReviewViewModel
                val onDone = second as () -> Any?
                viewModel.updateRating(-1)
                viewModel.updateReviewText("")
                onDone.invoke()
                return Unit
            }

            17 -> {
                val serializer = first as wq.z<*>
                val serialName = second as String
                val entries = serializer.a
                val descriptor: d1_2 = wq.y_2(serialName, entries.size)
                for (enumEntry in entries) {
                    descriptor.j(enumEntry.name, false)
                }
                return descriptor
            }

            18 -> {
                val serialName = first as String
                return a.a_2.i(
                    serialName, uq.k.g, emptyArray<uq.g_2>(),
                    u0.j0_2(second as sq.a_2, 4),
                )
            }

            19 -> {
                val nested = first as CaseInvoker
                val profileLoader = second as ProfileLoader
                nested.invoke()
                profileLoader.afterNestedAction()
                return Unit
            }

            20 -> {
                val nested = first as CaseInvoker
                val profileLoader = second as ProfileLoader
                nested.invoke()
                profileLoader.afterNestedAction()
                return Unit
            }

            21 -> {
                val serialDescriptor = first as uq.g_2
                val json = second as xq.d_2
                val jsonNamesMap = LinkedHashMap<String, Int>()
                val configuration = json.a
                yq.o_2.n(serialDescriptor, json)
                val elementsCount = serialDescriptor.e()
                for (i in 0 until elementsCount) {
                    val jsonNames = serialDescriptor.g(i).filterIsInstance<xq.v_2>().firstOrNull()
                    val names = jsonNames?.names
                    if (names == null) {
                        continue
                    }
                    for (name in names) {
                        val elementKind = if (serialDescriptor.k() == uq.j_2.d) {
                            "enum value"
                        } else {
                            "property"
                        }
                        if (jsonNamesMap.containsKey(name)) {
                            throw sq.k(
                                "The suggested name '" + name + "' for " + elementKind + " " +
                                    serialDescriptor.f(i) + " is already one of the names for " +
                                    elementKind + " " + serialDescriptor.f(jsonNamesMap.getValue(name)) +
                                    "" + serialDescriptor,
                            )
                        } else {
                            jsonNamesMap.put(name, i)
                        }
                    }
                }
                return if (!jsonNamesMap.isEmpty()) {
                    jsonNamesMap
                } else {
                    emptyMap<String, Int>()
                }
            }

            22 -> {
                val newValue = first as u3.u_2
                val lastValue = second as q1.v0_2<u3.u_2>
                if (!o0_2.b(newValue.b, lastValue.value.b) || newValue.c != lastValue.value.c) {
                    lastValue.value = newValue
                }
                return Unit
            }

            else -> {
                val holder = first as m1_2?
                val fallback = second as p3.g_2?
                if (holder != null) {
                    val actions = holder.c
                    val annotatedString = if (actions.isEmpty()) {
                        holder.b
                    } else {
                        val scope = w0_2(holder.b)
                        val count = actions.size
                        for (index in 0 until count) {
                            (actions[index] as (w0_2) -> Any?).invoke(scope)
                        }
                        scope.b
                    }
                    holder.b = annotatedString
                    if (annotatedString != null) {
                        return annotatedString
                    }
                }
                return fallback
            }
*/
            // Kinds 0 to 8, 10 and 12 on are in this file's comment blocks (out of the build).
        }
        return Unit
    }
}
