@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.provider

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.navigation.AboutConfigSerializer
import app.navigation.BookCoverConfigSerializer
import app.navigation.CategoryConfigSerializer
import app.navigation.CreatorConfigSerializer
import app.navigation.OnboardingConfigSerializer
import app.navigation.ReviewsConfigSerializer
import app.navigation.ScreenConfig
import app.navigation.WriteReviewConfigSerializer
import bookmodels.BookEmbeddingSerializer
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdIdSerializer
import bookmodels.BookIdLibrivoxId
import bookmodels.BookIdLibrivoxIdSerializer
import app.image2.c0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
*/
import org.jetbrains.compose.resources.FontResource
import util.resourceSet

/**
 * Shared initializer; [id] selects which value [invoke] creates.
 */
class ProviderFactory(@JvmField val id: Int) : Function0<Any?> {

    /**
     * Returns a new instance on every call, so any caching of these values has to happen in the
     * caller. Ids 29 and up, and negative ids, all fall through to the else branch and yield the
     * Premium object serializer rather than failing.
     */
    override operator fun invoke(): Any? = when (id) {
        0 -> {
            val set = resourceSet(
                "composeResources/com.welnorio.generated.resources/font/open_sans_regular.ttf"
            )
            FontResource("font:open_sans_regular", set)
        }
        1 -> {
            val set = resourceSet(
                "composeResources/com.welnorio.generated.resources/font/roboto_medium.ttf"
            )
            FontResource("font:roboto_medium", set)
        }
        2 -> {
            val set = resourceSet(
                "composeResources/com.welnorio.generated.resources/font/roboto_serif_regular.ttf"
            )
            FontResource("font:roboto_serif_regular", set)
        }
        3 -> {
            val set = resourceSet(
                "composeResources/com.welnorio.generated.resources/font/roboto_slab.ttf"
            )
            FontResource("font:roboto_slab", set)
        }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        // Kinds 4 to 28 and else: kotlinx-datetime formats, serializers and Compose internals under
        // R8 names and another version's ScreenConfig routes.
        4 -> {
            val structure = c0_2(1)
            val builder = iq.x_2(structure)
            iq.n_2.g(builder)
            vd.d_2.h(builder, '-')
            iq.n_2.d(builder)
            vd.d_2.h(builder, '-')
            iq.l_2.f(builder)
            val format = builder.build()
            iq.y_2(format)
        }
        5 -> {
            val structure = c0_2(1)
            val builder = iq.x_2(structure)
            iq.n_2.g(builder)
            iq.n_2.d(builder)
            iq.l_2.f(builder)
            val format = builder.build()
            iq.y_2(format)
        }
        6 -> {
            val configure = hc.f_2(28)
            val structure = c0_2(1)
            val builder: iq.b_2 = iq.a0_2(structure)
            configure.invoke(builder)
            val format = builder.build()
            iq.b0_2(format)
        }
        7 -> {
            val structure = c0_2(1)
            val builder = iq.e0_2(structure)
            val padding = iq.p0_2.ZERO
            builder.e(kq.c_2(iq.r_2(padding)))
            vd.d_2.h(builder, ':')
            builder.e(kq.c_2(iq.h0_2(padding)))
            vd.d_2.f(builder, arrayOf(iq.c0_2(1)), iq.c0_2(2))
            val format = builder.build()
            iq.f0_2(format)
        }
        8 -> {
            val structure = c0_2(1)
            val builder: iq.b_2 = iq.z0_2(structure)
            vd.d_2.f(builder, arrayOf(iq.c0_2(6)), iq.c0_2(7))
            val format = builder.build()
            iq.a1_2(format)
        }
        9 -> {
            val structure = c0_2(1)
            val builder: iq.b_2 = iq.z0_2(structure)
            vd.d_2.f(builder, arrayOf(iq.c0_2(8)), iq.c0_2(9))
            val format = builder.build()
            iq.a1_2(format)
        }
        10 -> {
            val structure = c0_2(1)
            val builder = iq.z0_2(structure)
            iq.z0_2.j(builder)
            iq.z0_2.k(builder)
            val format = builder.build()
            iq.a1_2(format)
        }
        11 -> {
            val structure = c0_2(1)
            val builder = iq.k1_2(structure)
            iq.n_2.g(builder)
            vd.d_2.h(builder, '-')
            iq.n_2.d(builder)
            val format = builder.build()
            iq.l1_2(format)
        }
        12 -> wq.d_2(wq.v_2.a, 0)
        13 -> wq.d_2(BookEmbeddingSerializer, 0)
        // The serial name string is what the serialized form carries. Changing it would stop
        // previously encoded BookId values from decoding.
        14 -> SealedClassSerializer(
            "com.welnorio.models.BookId",
            BookId::class,
            arrayOf(BookIdId::class, BookIdLibrivoxId::class),
            arrayOf<KSerializer<*>>(BookIdIdSerializer, BookIdLibrivoxIdSerializer),
            arrayOf(),
        )
        // The string passed here is used as the key name.
        15 -> pr.d_2.b("io.ktor.client.plugins.SaveBody")
        16 -> {
            k0.a1_2.a
            k0.k0_2.a
        }
        17 -> k0.n1_2()
        18 -> k0.a2_2(0)
        19 -> {
            vp.q0_2.a
            dq.d_2.c
        }
        20 -> {
            k1.p0_2.a
            null
        }
        21 -> k1.m1_2.b
        22 -> SealedClassSerializer(
            "com.welnorio.navigation.ScreenConfig",
            ScreenConfig::class,
            arrayOf(
                ScreenConfig.AccountConfig::class,
                ScreenConfig.BookCoverConfig::class,
                ScreenConfig.CategoryConfig::class,
                ScreenConfig.CreatorConfig::class,
                ScreenConfig.Discover::class,
                ScreenConfig.OnboardingConfig::class,
                ScreenConfig.Home::class,
                ScreenConfig.LogInDuringOnboardingConfig::class,
                ScreenConfig.LoginConfig::class,
                ScreenConfig.MyBooks::class,
                ScreenConfig.Premium::class,
                ScreenConfig.PremiumDuringOnboardingConfig::class,
                ScreenConfig.AboutConfig::class,
                ScreenConfig.ReviewsConfig::class,
                ScreenConfig.Search::class,
                ScreenConfig.SettingsConfig::class,
                ScreenConfig.WriteReviewConfig::class,
            ),
            arrayOf<KSerializer<*>>(
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.AccountConfig",
                    ScreenConfig.AccountConfig,
                    arrayOf(),
                ),
                BookCoverConfigSerializer,
                CategoryConfigSerializer,
                CreatorConfigSerializer,
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.Discover",
                    ScreenConfig.Discover,
                    arrayOf(),
                ),
                OnboardingConfigSerializer,
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.Home",
                    ScreenConfig.Home,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.LogInDuringOnboardingConfig",
                    ScreenConfig.LogInDuringOnboardingConfig,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.LoginConfig",
                    ScreenConfig.LoginConfig,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.MyBooks",
                    ScreenConfig.MyBooks,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.Premium",
                    ScreenConfig.Premium,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.PremiumDuringOnboardingConfig",
                    ScreenConfig.PremiumDuringOnboardingConfig,
                    arrayOf(),
                ),
                AboutConfigSerializer,
                ReviewsConfigSerializer,
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.Search",
                    ScreenConfig.Search,
                    arrayOf(),
                ),
                ObjectSerializer(
                    "com.welnorio.navigation.ScreenConfig.SettingsConfig",
                    ScreenConfig.SettingsConfig,
                    arrayOf(),
                ),
                WriteReviewConfigSerializer,
            ),
            arrayOf(),
        )
        // Ids 23 through 28 and the else branch build standalone copies of the object serializers
        // that are also embedded in the ScreenConfig serializer above. Their serial names must
        // stay identical to those entries.
        23 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.AccountConfig",
            ScreenConfig.AccountConfig,
            arrayOf(),
        )
        24 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.Discover",
            ScreenConfig.Discover,
            arrayOf(),
        )
        25 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.Home",
            ScreenConfig.Home,
            arrayOf(),
        )
        26 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.LogInDuringOnboardingConfig",
            ScreenConfig.LogInDuringOnboardingConfig,
            arrayOf(),
        )
        27 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.LoginConfig",
            ScreenConfig.LoginConfig,
            arrayOf(),
        )
        28 -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.MyBooks",
            ScreenConfig.MyBooks,
            arrayOf(),
        )
        else -> ObjectSerializer(
            "com.welnorio.navigation.ScreenConfig.Premium",
            ScreenConfig.Premium,
            arrayOf(),
        )
*/
        // In the build only the fonts (0 to 3) are made; any other id gives null.
        else -> null
    }
}
