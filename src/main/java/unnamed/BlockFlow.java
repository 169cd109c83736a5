/*
 * Subclass of kotlinx.coroutines.flow.a that only stores a two-argument function block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockFlow extends kotlinx.coroutines.flow.a
{
  public final Function2 block;
  
  public BlockFlow(Function2 block)
  {
    this.block = block;
  }
  
}
