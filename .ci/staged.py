#!/usr/bin/env python3
"""The staged build's lists: which files of src/main and stubs/ compile, as a fixpoint of kotlinc
then javac, repeated. Usage (from anywhere in the project; after one `mvn -q compile`, so that the
dependencies are local): python3 .ci/staged.py [--write] [PATTERN ...]
  prints how many files compile; for left-out files whose path contains a PATTERN, their first errors.
  --write writes the left-out Java files and the Kotlin files in the build into pom.xml;
  --tests (after `mvn compile`) writes the tests that do not compile yet into testExcludes."""
import subprocess,re,sys,os,shutil,tempfile
os.chdir(subprocess.check_output(['git','rev-parse','--show-toplevel'],text=True).strip())
args=[a for a in sys.argv[1:] if not a.startswith('--')]
work=tempfile.mkdtemp(prefix='fix-')
subprocess.run(['mvn','-q','-o','dependency:build-classpath','-Dmdep.outputFile='+work+'/cp.txt'],check=True,capture_output=True)
cp=open(work+'/cp.txt').read().strip()
m2=os.path.expanduser('~/.m2/repository/org/jetbrains/')
kc=':'.join(m2+p for p in ['kotlin/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar',
    'kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar','kotlin/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar',
    'kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar','kotlin/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar',
    'intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar','kotlinx/kotlinx-coroutines-core-jvm/1.10.2/kotlinx-coroutines-core-jvm-1.10.2.jar','annotations/13.0/annotations-13.0.jar'])
def find(ext,roots):
    out=[]
    for r in roots:
        if os.path.isdir(r):
            out+=subprocess.check_output(['find',r,'-name','*.'+ext],text=True).split()
    return sorted(out)
gen='target/generated-sources/aapt'
subprocess.run(['aapt','package','-f','-m','-J',gen,'-S','src/main/res','-M','src/main/AndroidManifest.xml','-I','/usr/share/android-framework-res/framework-res.apk','-F',work+'/res.ap_'],check=True,capture_output=True)
javas=[f for f in find('java',['src/main/java','stubs']) if not f.startswith('stubs/test/')]; stubj=find('java',[gen])  # stubs/test: test compile only
kts=find('kt',['src/main/java','stubs'])
exj=set(); exk=set(); errs={}
def clsname(f): return os.path.basename(f).rsplit('.',1)[0]
def code(t):  # the text without comments and string literals, for the name check below
    return re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', ' ', t, flags=re.S)
ktext={f:code(open(f).read()) for f in kts}
kout=work+'/kout'; jout=work+'/jout'
while True:
    exnames={clsname(f) for f in exj}
    for f in kts:
        if f in exk: continue
        imported={m.group(1) for m in re.finditer(r'^import\s+[\w.]+\.(\w+)\s*$',ktext[f],re.M) if not m.group(0).split()[1].startswith('unnamed.')}
        for n in exnames - imported:
            if re.search(r'(?<![.\w])'+re.escape(n)+r'\b',ktext[f]):
                exk.add(f); errs.setdefault(f,[]).append('(left out: uses excluded Java class %s)'%n); break
    while True:
        K=[f for f in kts if f not in exk]
        shutil.rmtree(kout,ignore_errors=True)
        if not K: break
        r=subprocess.run(['java','-Xmx4g','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn','-Xnullability-annotations=@android.annotation:ignore',
            '-Xjava-source-roots=src/main/java,stubs,'+gen,'-cp',cp,'-d',kout]+K,capture_output=True,text=True)
        if r.returncode==0: break
        out=(r.stderr+r.stdout).splitlines(); bad=set()
        for i,line in enumerate(out):
            m=re.match(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+: error',line) or re.match(r'^e: (?:file://)?(\S+?\.kt):\d+:\d+',line)
            if m:
                p=os.path.relpath(m.group(1)) if m.group(1).startswith('/') else m.group(1)
                bad.add(p); errs.setdefault(p,[]).append(line)
        badm=[b for b in bad if b.startswith(('src/main','stubs'))]
        if not badm:
            print('KOTLIN ERRORS OUTSIDE SOURCES:'); print('\n'.join(out[-30:])); sys.exit(1)
        exk.update(badm)
    J=None
    while True:
        J=[f for f in javas if f not in exj]
        shutil.rmtree(jout,ignore_errors=True); os.makedirs(jout)
        r=subprocess.run(['javac','-d',jout,'-proc:none','-nowarn','-Xmaxerrs','100000','-cp',cp+':'+kout,'-implicit:none','-sourcepath','']+J+stubj,capture_output=True,text=True)
        if r.returncode==0: break
        lines=r.stderr.splitlines(); bad=set()
        for i,line in enumerate(lines):
            m=re.match(r'^(\S+\.java):\d+: error',line)
            if m:
                bad.add(m.group(1)); errs.setdefault(m.group(1),[]).append(' | '.join(lines[i:i+4]))
        badm=[b for b in bad if b.startswith(('src/main','stubs'))]
        if not badm:
            print('JAVA ERRORS OUTSIDE SOURCES:'); print(r.stderr[-3000:]); sys.exit(1)
        exj.update(badm)
    if {clsname(f) for f in exj}==exnames: break
inj=[f for f in javas if f not in exj]; ink=[f for f in kts if f not in exk]
print(f'java in {len(inj)}/{len(javas)}  kotlin in {len(ink)}/{len(kts)}   (work dir {work}: kout/, jout/ hold the compiled classes)')
for f in sorted(exj|exk):
    if any(a in f for a in args):
        print('==',f); print('\n'.join(errs.get(f,[])[:12]))
if '--write' in sys.argv:
    p=open('pom.xml').read()
    jm="<!-- STAGED BUILD (Java): the files of src/main that don't compile yet, one a line. -->\n"
    a=p.index(jm)+len(jm); b=p.index('              </excludes>',a)
    p=p[:a]+''.join(f'                <exclude>{e.split("/",3)[3] if e.startswith("src/") else e.split("/",1)[1]}</exclude>\n' for e in sorted(exj))+p[b:]
    km="<!-- STAGED BUILD (Kotlin): the Kotlin files in the build, one a line. -->\n"
    a=p.index(km)+len(km); b=p.index('              </sourceDirs>',a)
    p=p[:a]+'              <sourceDirs>\n                <sourceDir>${empty.dir}</sourceDir>\n'+''.join(f'                <sourceDir>${{project.basedir}}/{k}</sourceDir>\n' for k in ink)+p[b:]
    open('pom.xml','w').write(p)
if '--tests' in sys.argv:
    # After `mvn compile`: the tests that don't compile against the build go into testExcludes.
    tests=find('java',['src/test/java']); ext=set()
    while True:
        cur=[t for t in tests if t not in ext]
        r=subprocess.run(['javac','-d',work+'/tout','-proc:none','-nowarn','-Xmaxerrs','10000','-cp',cp+':target/classes','-implicit:none','-sourcepath','']+cur,capture_output=True,text=True)
        if r.returncode==0: break
        bad=set(re.findall(r'^(\S+\.java):\d+: error',r.stderr,re.M))
        if not bad: print(r.stderr[-2000:]); sys.exit(1)
        ext|=bad
    print('tests in',len(tests)-len(ext),'/',len(tests))
    p=open('pom.xml').read()
    m="<!-- STAGED BUILD (tests): the tests whose code is not in the build yet, one a line. -->\n"
    a=p.index(m)+len(m); b=p.index('              </testExcludes>',a)
    p=p[:a]+''.join(f'                <testExclude>{t[len("src/test/java/"):]}</testExclude>\n' for t in sorted(ext))+p[b:]
    open('pom.xml','w').write(p)
