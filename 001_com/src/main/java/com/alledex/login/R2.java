/*
 * Declares one empty static nested holder class for each Android resource kind (attr, color,
 * drawable, id, layout, string and others), so code can name types such as R2.id or R2.layout.
 * None of the holders declares any field or method.
 */
package com.alledex.login;

public final class R2 {
  public static final class attr {
  }

  public static final class color {
  }

  public static final class drawable {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class string {
  }

  public static final class bool {
  }

  public static final class dimen {
  }

  public static final class anim {
  }

  public static final class array {
  }

  public static final class integer {
  }

  public static final class styleable {
  }

  public static final class menu {
  }

  public static final class plurals {
  }

  public static final class style {
  }
}
