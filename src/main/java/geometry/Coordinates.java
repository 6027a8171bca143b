/*
 * Holds a mutable integer position on three axes. The fields are public and set directly after the
 * no-argument constructor, which leaves all three at zero until they are assigned.
 */
package geometry;

// 位置座標クラス
public final class Coordinates {
	public int horizontal;  // x座標
	public int vertical;    // y座標
	public int depth;       // z座標
	
	//========================================================================
	// コンストラクタ
	//========================================================================
	public Coordinates() {}

	//========================================================================
	// 文字列変換
	//------------------------------------------------------------------------
	// return String - 出力文字列
	//========================================================================
	@Override
	public String toString() {
		// Appends the axes in declaration order with commas and no spaces, so 1, -2, 3 gives
		// "(1,-2,3)" and a fresh instance gives "(0,0,0)".
		return new StringBuilder()
		    .append("(")
		    .append(horizontal)
		    .append(",")
		    .append(vertical)
		    .append(",")
		    .append(depth)
		    .append(")")
		    .toString();
	}
}
