/*
 * Contract for asking about types and building them through one interface. Callers test a type's
 * kind and nullability, read its constructor, arguments, supertypes and bounds, and build derived
 * types such as nullable, intersection, error and simple types. Most methods take ip types and
 * return fp or descriptor types.
 */
package reflect.typesystem;

import fp.b0_2;
import fp.b1_2;
import fp.g0_2;
import fp.n0_2;
import fp.q0_2;

import java.util.ArrayList;
import java.util.Collection;

import descriptors.r0_2;

public interface TypeSystemContext {
    boolean isInlineClass(ip.d_2 constructor);

    boolean isNothing(ip.c_2 classifier);

    b0_2 getLowerBound(fp.q_2 type);

    boolean isNothingType(ip.e_2 type);

    boolean isSubtypeOf(ip.g_2 first, ip.g_2 second);

    boolean isInlineType(ip.e_2 type);

    boolean isTypeVariable(ip.e_2 type);

    boolean isUnitType(ip.g_2 type);

    boolean isFlexible(ip.g_2 type);

    TypeSystemFactory getTypeConstructorOf(ip.c_2 descriptor);

    boolean isEqualType(r0_2 holder, ip.g_2 type);

    boolean isCapturedType(ip.e_2 type);

    Collection getSupertypes(ip.e_2 type);

    boolean isFunctionType(ip.e_2 type);

    b0_2 getUpperBoundOf(ip.d_2 constructor);

    boolean isSameType(ip.e_2 first, ip.e_2 second);

    boolean isPrimitiveArray(q0_2 type);

    boolean isDefinitelyNotNull(ip.g_2 type);

    /**
     * The nullable argument decides whether the returned type is nullable or not.
     */
    b0_2 withNullability(ip.e_2 type, boolean nullable);

    /**
     * index picks which argument of the projection to return.
     */
    q0_2 getArgumentProjection(ip.f_2 projection, int index);

    boolean isCaptured(ip.g_2 type);

    b0_2 getLowerBoundOf(ip.e_2 type);

    b0_2 getTypeSubstitutor(fp.m_2 factory);

    /**
     * Merges two types into one b1_2 intersection; createIntersectionType does the same for a
     * whole list.
     */
    b1_2 intersect(ip.e_2 first, ip.e_2 second);

    ip.e_2 getNotNullable(ip.e_2 type);

    q0_2 getTypeArgumentAt(ip.d_2 constructor, int index);

    ip.d_2 getOriginalType(ip.d_2 constructor);

    ip.f_2 getConstructorOf(ip.e_2 type);

    boolean isAnyType(ip.g_2 type);

    n0_2 getProjection(ip.d_2 constructor);

    boolean isMarkedNullable(ip.g_2 type);

    int getArgumentCount(ip.d_2 constructor);

    boolean isStarProjection(ip.g_2 type);

    b0_2 getTypeOfArgument(ip.d_2 constructor);

    q0_2 getArgumentOf(ip.e_2 type, int index);

    boolean isInterfaceType(ip.e_2 type);

    fp.q_2 getStarProjectionType(ip.d_2 constructor);

    b0_2 getTypeFromLiteral(ip.d_2 constructor);

    /**
     * One of four void methods here, with addSubtypeConstraint, markAsStable and reportUnresolved;
     * they return no answer, so any effect they have happens inside the implementation.
     */
    void recordCapture(ip.d_2 constructor);

    void addSubtypeConstraint(ip.e_2 type, ip.g_2 bound);

    boolean isDynamic(ip.d_2 constructor);

    b1_2 getCapturedFrom(ip.d_2 constructor);

    ip.c_2 getRawType(ip.e_2 type);

    /**
     * index picks which declared member of the type is returned.
     */
    r0_2 getDeclaredMember(ip.g_2 type, int index);

    boolean isNullable(b1_2 type);

    boolean isPrimitiveType(ip.c_2 classifier);

    TypeAliasInfo getTypeAliasInfo(ip.e_2 type);

    void markAsStable(ip.e_2 type);

    b1_2 makeSimpleType(q0_2 type);

    /**
     * Takes a raw ArrayList, so the compiler does not check the element types.
     */
    b1_2 createIntersectionType(ArrayList types);

    ip.b_2 getTypeAnnotations(ip.c_2 classifier);

    int getParameterCount(ip.g_2 type);

    void reportUnresolved(ip.e_2 type);

    /**
     * Looks up a type by an so.b_2 name instead of by a type value.
     */
    q0_2 getTypeByName(so.b_2 name);

    n0_2 getMemberScope(ip.e_2 type);

    int getParameterIndex(ip.f_2 projection);

    b1_2 createErrorType(ip.c_2 classifier);

    ip.h_2 getTypeDescriptor(q0_2 type);

    Collection getTypeParameters(ip.g_2 type);

    ip.h_2 getClassifierOfType(r0_2 holder);

    b0_2 getSubstitutedType(fp.q_2 type);

    fp.m_2 getTypeSubstitution(ip.e_2 type);

    g0_2 getStarProjection(ip.d_2 constructor);
}
